/*
 * Holds a file channel and the exclusive lock taken on a lock file in the app's files directory,
 * so processes that lock the same file run one at a time between acquire and release. acquire
 * opens the file and blocks until it gets the lock, and release gives the lock back and closes the
 * channel. The class also implements SqlQuery: bind reads the lock field as an argument array, and
 * getKey returns the channel field as a String. The constructor takes no lock itself.
 */
package app.lock;

import android.content.Context;
import android.util.Log;

import app.db.SqliteProgramBinder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock implements SqlQuery {

    public final Object channel;
    public final Object lock;

    public CrossProcessLock(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }

    // Binds the held argument array; parameter indexes start at 1.
    @Override
    public final void bind(SqliteProgramBinder binder) {
        // Only an Object[] stored in lock can be bound; a null array binds nothing and returns at
        // once.
        Object[] args = (Object[]) this.lock;
        if (args == null) {
            return;
        }
        final int length = args.length;

        int index = 0;
        while (index < length) {
            Object arg = args[index];
            // The index is raised before binding, so args[0] goes to parameter 1 and args[2] goes
            // to parameter 3.
            index++;

            if (arg == null) {
                binder.bindNull(index);
            } else if (arg instanceof byte[]) {
                binder.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float) {
                binder.bindDouble((float) (Float) arg, index);
            } else if (arg instanceof Double) {
                binder.bindDouble((double) arg, index);
            } else if (arg instanceof Long) {
                binder.bindLong(index, (long) arg);
            } else if (arg instanceof Integer) {
                binder.bindLong(index, (int) arg);
            } else if (arg instanceof Short) {
                binder.bindLong(index, (short) arg);
            } else if (arg instanceof Byte) {
                binder.bindLong(index, (byte) arg);
            } else if (arg instanceof String) {
                binder.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                // Booleans are stored as integers: true binds 1 and false binds 0.
                binder.bindLong(index, (boolean) arg ? 1L : 0L);
            } else {
                // Any other type, such as a Character, stops binding with an exception, and
                // earlier arguments have already been handed to the binder.
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
        }
    }

    @Override
    public final String getKey() {
        return (String) channel;
    }

    /**
     * Releases the lock before closing its channel. An IOException is logged and swallowed, so the
     * caller gets no failure signal.
     */
    public final void release() {
        try {
            ((FileLock) lock).release();
            ((FileChannel) channel).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Returns null instead of throwing when the lock can't be created or taken, so every caller
     * must check for null.
     */
    public static CrossProcessLock acquire(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks until this process holds an exclusive lock over the whole file.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Only reached on failure: whichever of the lock and the channel was created is released
        // here, so the file handle is not left open.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }
}

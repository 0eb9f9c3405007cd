package app.lock;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class CrossProcessLockTest {

    @Test
    public void acquireReleaseAndSecondAcquire() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "generatefid.lock");
        CrossProcessLock first = CrossProcessLock.acquire(context);
        assertNotNull(first);
        assertTrue(file.exists());
        assertTrue(((FileLock) first.lock).isValid());
        // This process already holds it: the overlap is caught and null comes back.
        assertNull(CrossProcessLock.acquire(context));

        first.release();
        assertFalse(((FileLock) first.lock).isValid());
        assertFalse(((FileChannel) first.channel).isOpen());
        CrossProcessLock again = CrossProcessLock.acquire(context);
        assertNotNull(again);
        again.release();

        // A file that cannot be opened also gives null.
        assertTrue(file.delete() && file.mkdir());
        assertNull(CrossProcessLock.acquire(context));
    }
}

/*
 * Forwards typed bind calls and close to one SQLiteProgram; indexes follow SQLite's 1-based
 * parameter numbering.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

/** Binds values to a wrapped {@link SQLiteProgram}. */
public class SqliteProgramBinder implements Closeable {
  public final SQLiteProgram program;

  public SqliteProgramBinder(SQLiteProgram program) {
    this.program = program;
  }

  public final void bindLong(int index, long value) {
    program.bindLong(index, value);
  }

  /**
   * Takes the value before the index, unlike the other bind methods, and swaps them back when
   * calling the program.
   */
  public final void bindDouble(double value, int index) {
    program.bindDouble(index, value);
  }

  public final void bindString(int index, String value) {
    program.bindString(index, value);
  }

  public final void bindBlob(int index, byte[] value) {
    program.bindBlob(index, value);
  }

  public final void bindNull(int index) {
    program.bindNull(index);
  }

  @Override public final void close() {
    program.close();
  }
}

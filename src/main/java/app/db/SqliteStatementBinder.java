/*
 * Adds update and delete execution to the binder by keeping the same object typed as an
 * SQLiteStatement; executeUpdateDelete returns the number of rows changed.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

/** A database wrapper for {@link SQLiteStatement}. */
public final class SqliteStatementBinder extends SqliteProgramBinder {
  public final SQLiteStatement statement;

  public SqliteStatementBinder(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  public final int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }
}

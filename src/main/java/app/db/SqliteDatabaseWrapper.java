/*
 * Forwards transactions, statements and queries to one SQLiteDatabase; rawQuery wraps a plain SQL
 * string in a query object so that every read goes through query and its cursor factory.
 */
package app.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public final class SqliteDatabaseWrapper implements java.io.Closeable {
  public static final String[] NO_ARGS = new String[0];
  public final SQLiteDatabase database;

  public SqliteDatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  public final void beginTransaction() {
    database.beginTransaction();
  }

  public final void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  public final void endTransaction() {
    database.endTransaction();
  }

  @Override public final void close() throws IOException {
    database.close();
  }

  public final void execSql(String sql) throws SQLException {
    database.execSQL(sql);
  }

  public final Cursor rawQuery(String sql) {
    return query(new app.lock.CrossProcessLock(sql, null));
  }

  public final Cursor query(app.lock.SqlQuery query) {
    // Uses the query's key as the SQL with the shared empty argument array; the cursor factory
    // built from the query is given each compiled query, so any binding happens there.
    return database.rawQueryWithFactory(new SqliteCursorFactory(query), query.getKey(), NO_ARGS, null);
  }
}

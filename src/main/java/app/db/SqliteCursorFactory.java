/*
 * Lets one SqlQuery supply its arguments to a query the database has compiled: newCursor binds
 * them into the SQLiteQuery, then wraps that query in an SQLiteCursor.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.lock.SqlQuery;

/** Binds the query's arguments to the compiled {@link SQLiteQuery}, then returns its cursor. */
public final class SqliteCursorFactory implements SQLiteDatabase.CursorFactory {
  public final SqlQuery query;

  public SqliteCursorFactory(SqlQuery query) {
    this.query = query;
  }

  @Override public final Cursor newCursor(
      SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
    // The arguments are bound before the cursor exists, so they are in place when the cursor runs
    // the query.
    query.bind(new SqliteProgramBinder(sqliteQuery));
    return new SQLiteCursor(driver, editTable, sqliteQuery);
  }
}

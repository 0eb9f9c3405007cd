/*
 * Runs SqliteDatabaseWrapper against a fresh in-memory database under Robolectric, with the plain
 * Application so no app start-up code runs. Each test gets table t (a text key k and an integer v)
 * from open and closes the wrapper in close. The tests check three things: a transaction commits
 * only when marked successful, query binds each supported argument type from a CrossProcessLock
 * built from SQL plus arguments, and an update run through SqliteStatementBinder reports its
 * changed rows.
 */
package app.db;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.lock.CrossProcessLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the library alone, without the app's start
public class SqliteDatabaseWrapperTest {
  private SqliteDatabaseWrapper db;

  @Before public void open() {
    // SQLiteDatabase.create(null) makes a database held in memory, so every test starts with an
    // empty table and nothing carries over between tests.
    db = new SqliteDatabaseWrapper(SQLiteDatabase.create(null));
    db.execSql("CREATE TABLE t (k TEXT, v INTEGER)");
  }

  @After public void close() throws Exception {
    db.close();
  }

  private void insert(String k, int v) {
    // Rows are inserted through the underlying database field rather than the wrapper, so only the
    // wrapper's transaction, query and statement paths are being tested.
    db.database.execSQL("INSERT INTO t VALUES (?, ?)", new Object[] {k, v});
  }

  private long count() {
    // The cursor starts before the first row, so moveToFirst is needed before getLong;
    // try-with-resources closes the cursor even when an assert fails.
    try (Cursor c = db.rawQuery("SELECT count(*) FROM t")) {
      c.moveToFirst();
      return c.getLong(0);
    }
  }

  @Test public void transactionsCommitOrRollBack() {
    db.beginTransaction();
    insert("a", 1);
    db.setTransactionSuccessful();
    db.endTransaction();
    assertEquals(1, count());

    db.beginTransaction();
    insert("b", 2);
    // setTransactionSuccessful is not called before this endTransaction, so the insert of "b"
    // rolls back and the count stays at 1.
    db.endTransaction();
    assertEquals(1, count());
  }

  @Test public void queryBindsEachSupportedType() {
    // There are eleven arguments, one for each placeholder: null, a blob, a float, a double, four
    // integer widths, a string and two booleans.
    Object[] args = {null, new byte[] {1, 2}, 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "s", true, false};
    try (Cursor c = db.query(new CrossProcessLock("SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?", args))) {
      assertTrue(c.moveToFirst());
      assertTrue(c.isNull(0));
      assertArrayEquals(new byte[] {1, 2}, c.getBlob(1));
      assertEquals(Cursor.FIELD_TYPE_FLOAT, c.getType(2));
      // 1.5 and 2.5 are exact in binary floating point, so a delta of 0 holds for both the float
      // and the double column.
      assertEquals(1.5, c.getDouble(2), 0);
      assertEquals(2.5, c.getDouble(3), 0);
      // Columns 4 to 7 hold 3L, 4, (short) 5 and (byte) 6, so the value in column i is i - 1; for
      // example, column 6 holds the short 5.
      for (int i = 4; i < 8; i++) {
        assertEquals(Cursor.FIELD_TYPE_INTEGER, c.getType(i));
        assertEquals(i - 1, c.getLong(i));
      }
      assertEquals("s", c.getString(8));
      // The booleans come back as the integers 1 for true and 0 for false.
      assertEquals(1, c.getLong(9));
      assertEquals(0, c.getLong(10));
    }
    // A char is not a supported binding type. The message names index 2, which is the one-based
    // position of 'c' among the arguments.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> db.query(new CrossProcessLock("SELECT ?, ?", new Object[] {1, 'c'})));
    assertTrue(e.getMessage(), e.getMessage().contains("index 2"));
  }

  @Test public void executeUpdateDeleteCountsChangedRows() {
    insert("a", 1);
    insert("a", 2);
    insert("b", 3);
    String sql = "UPDATE t SET v = ? WHERE k = ?";
    SqliteStatementBinder statement = new SqliteStatementBinder(db.database.compileStatement(sql));
    // Binding puts 9 into the SET placeholder and "a" into the WHERE placeholder of the compiled
    // statement.
    new CrossProcessLock(sql, new Object[] {9, "a"}).bind(statement);
    // Two of the three rows have k = "a", so executeUpdateDelete reports 2.
    assertEquals(2, statement.executeUpdateDelete());
    statement.close();
    try (Cursor c = db.query(new CrossProcessLock("SELECT count(*) FROM t WHERE v = ?", new Object[] {9}))) {
      c.moveToFirst();
      assertEquals(2, c.getLong(0));
    }
  }
}

// Stand-in for the B4A SQL library (on android.database.sqlite): written for this app from its callers; not the original library.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS;
		if (createIfNecessary) flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null, flags);
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	private SQLiteDatabase db() {
		if (db == null) throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	/** Runs the query now (the row count is computed), so the cursor is filled even if the database is closed later. */
	public Cursor ExecQuery(String query) {
		return ExecQuery2(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		Cursor c = db().rawQuery(query, args);
		c.getCount();
		return c;
	}

	/** The first column of the first row as text, or null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		Cursor c = db().rawQuery(query, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public void ExecNonQuery(String statement) {
		db().execSQL(statement);
	}

	/** args: the values bound to the statement's ? in order. */
	public void ExecNonQuery2(String statement, List args) {
		db().execSQL(statement, args.getObject().toArray());
	}

	public void BeginTransaction() {
		db().beginTransaction();
	}

	public void TransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void EndTransaction() {
		db().endTransaction();
	}

	public void Close() {
		if (db != null) db.close();
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		/** The app reuses one wrapper for query after query: the cursor it held is closed when replaced. */
		@Override
		public void setObject(Cursor c) {
			Cursor old = getObjectOrNull();
			if (old != null && old != c && !old.isClosed()) old.close();
			super.setObject(c);
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		/** Column names match without regard to case, as in SQLite. */
		private int col(String column) {
			Cursor c = getObject();
			int i = c.getColumnIndex(column);
			if (i >= 0) return i;
			String[] names = c.getColumnNames();
			for (i = 0; i < names.length; i++) if (names[i].equalsIgnoreCase(column)) return i;
			return c.getColumnIndexOrThrow(column);
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}

package app.lock;

import app.db.SqliteProgramBinder;

/** A SQL string (its key) with the arguments that bind to it. */
public interface SqlQuery {

    void bind(SqliteProgramBinder binder);

    String getKey();
}

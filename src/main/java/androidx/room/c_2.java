/*
 * Runs one SQL statement from createQuery() for a single entity or for each entity of an array or
 * Iterable, filling its parameters through bind(). Each handle method prepares the statement once
 * and hands it to q7_2.b on both success and failure. Each returns oa_2.b(connection), summed
 * across the entities that were executed.
 */
package androidx.room;

import app.internal.oa_2;
import app.internal.q7_2;

public abstract class c_2 {

    public abstract String createQuery();

    public abstract void bind(q5.c_2 statement, Object entity);

    public final int handle(q5.a_2 connection, Object entity) {
        yg.k_2.e(connection, "connection");
        // A null entity returns 0 without preparing a statement.
        if (entity == null) {
            return 0;
        }

        q5.c_2 statement = connection.j0(createQuery());

        try {
            bind(statement, entity);
            statement.b0();
        } catch (Throwable thr) {
            try {
                throw thr;
            } finally {
                q7_2.b(statement, thr);
            }
        }
        q7_2.b(statement, null);
        return oa_2.b(connection);
    }

    public final int handleMultiple(q5.a_2 connection, Object[] objArr) {
        yg.k_2.e(connection, "connection");
        int i = 0;
        if (objArr == null) {
            return 0;
        }
        q5.c_2 statement = connection.j0(createQuery());
        try {
            kg.b_2 it = yg.k_2.h(objArr);
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj != null) {
                    bind(statement, obj);
                    statement.b0();
                    // reset() lets the same prepared statement be rebound for the next entity.
                    // Null elements are skipped and add nothing, so [e1, null, e2] executes twice
                    // and sums two oa_2.b results.
                    statement.reset();
                    i += oa_2.b(connection);
                }
            }
        } catch (Throwable thr) {
            try {
                throw thr;
            } finally {
                q7_2.b(statement, thr);
            }
        }
        q7_2.b(statement, null);
        return i;
    }

    public final int handleMultiple(q5.a_2 connection, Iterable<Object> iterable) {
        yg.k_2.e(connection, "connection");
        int i = 0;
        if (iterable == null) {
            return 0;
        }
        q5.c_2 statement = connection.j0(createQuery());
        try {
            for (Object obj : iterable) {
                if (obj != null) {
                    bind(statement, obj);
                    statement.b0();
                    statement.reset();
                    i += oa_2.b(connection);
                }
            }
        } catch (Throwable thr) {
            try {
                throw thr;
            } finally {
                q7_2.b(statement, thr);
            }
        }
        q7_2.b(statement, null);
        return i;
    }
}

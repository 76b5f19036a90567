package sql.types;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Contains factory instances for all SQL-specific type adapters.
 * Might not be available on all platforms.
 */
public abstract
class SqlTypes {

    /**
     * Indicates whether SQL-specific type adapters are available on this platform.
     * If the value is {@code true}, corresponding factory instances are not {@code null}.
     */
    public static final boolean available;

    /**
     * A type adapter factory singleton for SQL-specific {@link java.sql.Date} type adapter.
     * {@code null} if SQL-specific type adapters aren't available on this platform.
     */
    public static SqlDateAdapter.SqlDateFactory dateFactory;

    /**
     * A type adapter factory singleton for SQL-specific {@link java.sql.Time} type adapter.
     * {@code null} if SQL-specific type adapters aren't available on this platform.
     */
    public static SqlTimeAdapter.SqlTimeFactory timeFactory;

    /**
     * A type adapter factory singleton for SQL-specific {@link java.sql.Timestamp} type adapter.
     * {@code null} if SQL-specific type adapters aren't available on this platform.
     */
    public static TimestampFactory timestampFactory;

    static {
        boolean sqlAvailable = true;

        try
        {
            // Probes by name, so a platform without java.sql ends with available set to false
            // instead of failing to load this class.
            Class.forName ( "java.sql.Date" );
        } catch (ClassNotFoundException e)
        {
            sqlAvailable = false;
        }

        // Read once here and final afterwards, so every caller sees the same answer.
        available = sqlAvailable;
        if (available)
        {
            new SqlDateType ( 0, Date.class );
            new SqlDateType ( 1, Timestamp.class );

            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = TimestampAdapter.FACTORY;
        } else
        {
            // Explicit nulls keep the documented rule that each factory is null exactly when
            // available is false.
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}

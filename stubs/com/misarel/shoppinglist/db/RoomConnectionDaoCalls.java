// Stand-in for the static connection lambdas of Room 2.7 generated DAO code (ItemDao_Impl,
// ProductBarcodeDao_Impl, ProductDao_Impl run through DBUtil.performBlocking/performSuspending with
// a SQLiteConnection), which StringDaoCall selectors 0-4 and ActionHandler kind 1 route to. This
// build generates its DAOs with Room 2.6.1, whose code never routes through them, so these are
// never reached.
package com.misarel.shoppinglist.db;

public final class RoomConnectionDaoCalls {
    private RoomConnectionDaoCalls() {
    }

    public static Object stringDaoCall0(String text, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }

    public static Object stringDaoCall1(String text, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }

    public static Object stringDaoCall2(String text, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }

    public static Object clearLanguageAction(String language, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }

    public static Object insertAllAction(Object dao, java.util.List<?> products, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }

    public static Object getProductsAction(String language, Object connection) {
        throw new UnsupportedOperationException("Room 2.7 connection call");
    }
}

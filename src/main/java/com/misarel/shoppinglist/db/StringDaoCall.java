package com.misarel.shoppinglist.db;

import collections.CollectionHelpersKt;
import functions.Function1;
import jvm.Intrinsics;
import kotlin.util.Unit;
import outline.StringConcat;
import reflect.KProperty;
import semantics.SemanticsDelegates;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;
import sqlite.SqlConnection;
import app.text.search.StringUtils;

// Runs the call chosen by the selector with a string argument.
public final class StringDaoCall implements Function1 {
   public final int selector;
   public final String text;

   public StringDaoCall(String text, int selector) {
      super();
      this.selector = selector;
      this.text = text;
   }

   /**
    * The input type depends on the selector: SqlConnection for 0–4, String for 5 and
    * SemanticsReceiver for 6 and above.
    */
   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      // Case 5 reassigns this local copy, so the field keeps its value and a later invoke starts
      // from the same text.
      String text = this.text;
      Object result = null;
      switch (this.selector) {
         case 0:
            result = ItemDao_Impl.stringDaoCall0(text, (SqlConnection) input);
            break;
         case 1:
            result = ItemDao_Impl.stringDaoCall1(text, (SqlConnection) input);
            break;
         case 2:
            result = ProductBarcodeDao_Impl.stringDaoCall2(text, (SqlConnection) input);
            break;
         case 3:
            result = ProductDao_Impl.clearLanguageAction(text, (SqlConnection) input);
            break;
         case 4:
            result = ProductDao_Impl.getProductsAction(text, (SqlConnection) input);
            break;
         case 5:
            String it = (String) input;
            Intrinsics.checkNotNullParameter(it, "it");
            // For blank input the longer string wins, and a tie goes to the input. Other input is
            // appended, for example "ab" and "c" give "abc".
            if (StringUtils.isBlank(it)) {
               if (it.length() >= text.length()) {
                  text = it;
               }
            } else {
               text = StringConcat.concat(text, it);
            }
            result = text;
            break;
         case 6:
            SemanticsReceiver openReceiver = (SemanticsReceiver) input;
            Intrinsics.checkNotNullParameter(openReceiver, "$this$semantics");
            // A null text falls back to the default label. The label is set as a one-element
            // content description list.
            String openLabel = text == null ? "Open menu" : text;
            KProperty[] openProperties = SemanticsDelegates.delegatedProperties;
            openReceiver.set(SemanticsKeys.CONTENT_DESCRIPTION, CollectionHelpersKt.listOf(openLabel));
            result = unit;
            break;
         default:
            SemanticsReceiver closeReceiver = (SemanticsReceiver) input;
            Intrinsics.checkNotNullParameter(closeReceiver, "$this$semantics");
            // Every selector above 6 sets the close label, with the same null fallback.
            String closeLabel = text == null ? "Close menu" : text;
            KProperty[] closeProperties = SemanticsDelegates.delegatedProperties;
            closeReceiver.set(SemanticsKeys.CONTENT_DESCRIPTION, CollectionHelpersKt.listOf(closeLabel));
            result = unit;
      }

      return result;
   }
}

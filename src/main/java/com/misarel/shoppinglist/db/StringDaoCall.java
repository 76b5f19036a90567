/*
 * Uses one stored, possibly null string in three unrelated roles chosen by the selector: a
 * database argument, the base of a text merge, or an accessibility label. The database selectors
 * pass the input on uncast, so its type is checked only by the called method.
 */
package com.misarel.shoppinglist.db;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
    * The input type depends on the selector: a Room 2.7 connection for 0–4 (see
    * RoomConnectionDaoCalls; the Room 2.6.1 DAOs of this build never pass one), String for 5 and
    * SemanticsReceiver for 6 and above.
    */
   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      // The field is copied to a local so case 5 can reassign the local. The field itself never
      // changes, so every invoke starts from the string given to the constructor.
      String text = this.text;
      Object result = null;
      switch (this.selector) {
         case 0:
            result = RoomConnectionDaoCalls.stringDaoCall0(text, input);
            break;
         case 1:
            result = RoomConnectionDaoCalls.stringDaoCall1(text, input);
            break;
         case 2:
            result = RoomConnectionDaoCalls.stringDaoCall2(text, input);
            break;
         case 3:
            result = RoomConnectionDaoCalls.clearLanguageAction(text, input);
            break;
         case 4:
            result = RoomConnectionDaoCalls.getProductsAction(text, input);
            break;
         case 5:
            String it = (String) input;
            Intrinsics.checkNotNullParameter(it, "it");
            // Blank input replaces the text only if it is at least as long: with text "ab", input
            // "   " gives "   " but " " gives "ab". Non-blank input is appended, so "ab" with "c"
            // gives "abc".
            if (StringsKt.isBlank(it)) {
               if (it.length() >= text.length()) {
                  text = it;
               }
            } else {
               text = text + it;
            }
            result = text;
            break;
         case 6:
            SemanticsPropertyReceiver openReceiver = (SemanticsPropertyReceiver) input;
            Intrinsics.checkNotNullParameter(openReceiver, "$this$semantics");
            // A null string falls back to the fixed label, but an empty string is not null and is
            // used as given; the close branch below follows the same rule.
            String openLabel = text == null ? "Open menu" : text;
            SemanticsPropertiesKt.setContentDescription(openReceiver, openLabel);
            result = unit;
            break;
         default:
            SemanticsPropertyReceiver closeReceiver = (SemanticsPropertyReceiver) input;
            Intrinsics.checkNotNullParameter(closeReceiver, "$this$semantics");
            String closeLabel = text == null ? "Close menu" : text;
            SemanticsPropertiesKt.setContentDescription(closeReceiver, closeLabel);
            result = unit;
      }

      return result;
   }
}

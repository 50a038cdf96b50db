/*
 * Static entry points that take a MenuItem and return an Observable, either of Unit or of b_2,
 * each passing its call on to h_2 or g_2. The one-argument forms d and a call the four-argument
 * variants f and c with a null predicate, mask 1 and a null marker. Those variants forward all
 * four values unchanged. The two-argument forms e and b go straight to the callee's two-argument
 * method.
 */
package com.jakewharton.rxbinding3.view;

import android.view.MenuItem;

import androidx.annotation.CheckResult;

import annotations.CheckReturnValue;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.Unit;

import nullability.NonNull2;

import functions.Callback;

@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding3/view/g", "com/jakewharton/rxbinding3/view/h"},
   d2 = {}
)
public final class f_2 {
   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<Unit> d(@NonNull2 MenuItem item) {
      return f(item, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<Unit> e(@NonNull2 MenuItem item, @NonNull2 Callback<? super MenuItem, Boolean> handled) {
      // The caller's predicate reaches h_2.b unchanged; no default is involved on this path.
      return h_2.b(item, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable f(MenuItem item, Callback handled, int mask, Object marker) {
      return h_2.c(item, handled, mask, marker);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<b_2> a(@NonNull2 MenuItem item) {
      return c(item, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<b_2> b(@NonNull2 MenuItem item, @NonNull2 Callback<? super b_2, Boolean> handled) {
      return g_2.b(item, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable c(MenuItem item, Callback handled, int mask, Object marker) {
      return g_2.c(item, handled, mask, marker);
   }
}

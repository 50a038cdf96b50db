/*
 * Static View entry points, each making one call into a matching class such as l_2, o_2, x_2 or
 * b0_2. The results are an Observable (of Unit, Integer, DragEvent, MotionEvent, KeyEvent, e0_2,
 * q0_2 or u0_2), an a_2 of Boolean, or a Consumer of Boolean. No method holds state or changes its
 * arguments. Each handled-predicate method comes in three forms: one that takes the predicate, a
 * four-argument variant that forwards mask and marker to the callee's c method, and a one-argument
 * form. The one-argument form calls that variant with a null predicate, mask 1 and a null marker.
 * The visibility Consumer follows the same three-form pattern.
 */
package com.jakewharton.rxbinding3.view;

import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.RequiresApi;

import annotations.CheckReturnValue;

import consumers.Consumer;

import io.reactivex.Observable;

import kotlin.Metadata;
import kotlin.Unit;

import nullability.NonNull2;

import functions.Callback;
import functions.Function0;

@Metadata(
   mv = {1, 4, 0},
   bv = {1, 0, 3},
   k = 4,
   d1 = {"com/jakewharton/rxbinding3/view/l", "com/jakewharton/rxbinding3/view/m", "com/jakewharton/rxbinding3/view/n", "com/jakewharton/rxbinding3/view/o", "com/jakewharton/rxbinding3/view/p", "com/jakewharton/rxbinding3/view/q", "com/jakewharton/rxbinding3/view/r", "com/jakewharton/rxbinding3/view/s", "com/jakewharton/rxbinding3/view/t", "com/jakewharton/rxbinding3/view/u", "com/jakewharton/rxbinding3/view/v", "com/jakewharton/rxbinding3/view/w", "com/jakewharton/rxbinding3/view/x", "com/jakewharton/rxbinding3/view/y", "com/jakewharton/rxbinding3/view/z", "com/jakewharton/rxbinding3/view/a0", "com/jakewharton/rxbinding3/view/b0"},
   d2 = {}
)
public final class i_2 {
   // Variant that lets the callee fill in the default predicate.
   public static Observable A(View view, Callback handled, int mask, Object marker) {
      // Forwards the predicate, mask and marker to x_2.c without checking them; z reaches x_2.b
      // instead when a predicate is supplied.
      return x_2.c(view, handled, mask, marker);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Consumer<? super Boolean> C(@NonNull2 View view, int visibilityWhenFalse) {
      // visibilityWhenFalse is handed to b0_2.b unchanged; B reaches the same class through D and
      // b0_2.c.
      return b0_2.b(view, visibilityWhenFalse);
   }

   // Variant that lets the callee fill in the default visibility.
   public static Consumer D(View view, int visibilityWhenFalse, int mask, Object marker) {
      return b0_2.c(view, visibilityWhenFalse, mask, marker);
   }

   @CheckResult
   @NonNull2
   public static final Observable<e0_2> a(@NonNull2 View view) {
      // Each call goes straight to l_2.a; nothing is cached in this class.
      return l_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> b(@NonNull2 View view) {
      return m_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> c(@NonNull2 View view) {
      return n_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> d(@NonNull2 View view) {
      // Uses m_2 like b does, but calls its b method rather than a.
      return m_2.b(view);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<DragEvent> f(@NonNull2 View view, @NonNull2 Callback<? super DragEvent, Boolean> handled) {
      return o_2.b(view, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable g(View view, Callback handled, int mask, Object marker) {
      return o_2.c(view, handled, mask, marker);
   }

   // Marked as needing API level 16; the annotation only informs lint, so callers on older devices
   // must guard the call themselves.
   @CheckResult
   @RequiresApi(16)
   @NonNull2
   public static final Observable<Unit> h(@NonNull2 View view) {
      return y_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final com.jakewharton.rxbinding3.a_2<Boolean> i(@NonNull2 View view) {
      // Unlike the other methods, this returns a_2 of Boolean from the parent package rather than
      // an Observable.
      return p_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> j(@NonNull2 View view) {
      return z_2.a(view);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<MotionEvent> l(@NonNull2 View view, @NonNull2 Callback<? super MotionEvent, Boolean> handled) {
      return q_2.b(view, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable m(View view, Callback handled, int mask, Object marker) {
      return q_2.c(view, handled, mask, marker);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<KeyEvent> o(@NonNull2 View view, @NonNull2 Callback<? super KeyEvent, Boolean> handled) {
      return r_2.b(view, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable p(View view, Callback handled, int mask, Object marker) {
      return r_2.c(view, handled, mask, marker);
   }

   @CheckResult
   @NonNull2
   public static final Observable<q0_2> q(@NonNull2 View view) {
      return s_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> r(@NonNull2 View view) {
      return t_2.a(view);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<Unit> t(@NonNull2 View view, @NonNull2 Function0<Boolean> handled) {
      // Here the handled predicate is a Function0 with no event argument, unlike the Callback
      // predicates of f, l, o and z.
      return u_2.b(view, handled);
   }

   // Variant that lets the callee fill in the default predicate.
   public static Observable u(View view, Function0 handled, int mask, Object marker) {
      return u_2.c(view, handled, mask, marker);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Unit> v(@NonNull2 View view, @NonNull2 Function0<Boolean> condition) {
      // The condition has a single form only; with no four-argument variant, a0_2.a always
      // receives the caller's own condition.
      return a0_2.a(view, condition);
   }

   // Marked as needing API level 23, so callers on older devices must guard the call.
   @CheckResult
   @RequiresApi(23)
   @NonNull2
   public static final Observable<u0_2> w(@NonNull2 View view) {
      return v_2.a(view);
   }

   @CheckResult
   @NonNull2
   public static final Observable<Integer> x(@NonNull2 View view) {
      return w_2.a(view);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<MotionEvent> z(@NonNull2 View view, @NonNull2 Callback<? super MotionEvent, Boolean> handled) {
      return x_2.b(view, handled);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Consumer<? super Boolean> B(@NonNull2 View view) {
      // The shortest Consumer form: D receives visibility 0, mask 1 and a null marker, and
      // forwards all of them to b0_2.c.
      return D(view, 0, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<DragEvent> e(@NonNull2 View view) {
      // DragEvent path: g forwards the null predicate and mask 1 to o_2.c.
      return g(view, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<MotionEvent> k(@NonNull2 View view) {
      return m(view, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<KeyEvent> n(@NonNull2 View view) {
      return p(view, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<Unit> s(@NonNull2 View view) {
      return u(view, null, 1, null);
   }

   @CheckResult
   @NonNull2
   @CheckReturnValue
   public static final Observable<MotionEvent> y(@NonNull2 View view) {
      // Touch path through A, ending at x_2.c rather than x_2.b.
      return A(view, null, 1, null);
   }
}

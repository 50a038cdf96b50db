package com.misaza.datalibrary.http

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Subscription runs on Schedulers.io() while results arrive on the Android main thread.
 */
fun <T> Observable<T>.applySchedulers():Observable<T> = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())



/**
 * Items and errors are passed on to the caller; completion is not. The returned Disposable lets
 * the caller stop the request.
 */
fun <T> Observable<T>.subscribeWith( onSuccess: (T) ->Unit, onError: (Throwable) ->Unit): Disposable {
    return this.applySchedulers()
            .subscribe({ onSuccess.invoke(it) }, { e ->
                e.printStackTrace();
                onError.invoke(e)
            })
}

/** The same subscription, written with the Observable first. */
@JvmName("subscribeObservableWith")
fun <T> subscribeWith(observable: Observable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}): Disposable =
        observable.subscribeWith(onSuccess, onError)

package com.misaza.datalibrary.http

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Subscription runs on Schedulers.d() while results arrive on the Android main thread.
 */
fun <T> Observable<T>.applySchedulers():Observable<T> = this.subscribeOn(Schedulers.d())
        .observeOn(AndroidSchedulers.mainThread())



fun <T> Observable<T>.subscribeWith( onNext: (T) ->Unit, onError: (Throwable) ->Unit){
    // Completion and the Disposable are not passed on to the caller; only items and errors are.
    this.applySchedulers()
            .subscribe(object : Observer<T>{
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: T) {
                    onNext.invoke(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace();
                    onError.invoke(e)
                }
            })
}

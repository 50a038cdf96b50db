/*
 * Process-wide event bus. post pushes any object into one shared publish processor, and
 * subscribers take either the whole stream or only the events of one class. The processor is
 * serialized, so posts from several threads reach subscribers one at a time. Events posted while
 * nobody is subscribed are dropped.
 */
package com.misaza.app.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {
    /**
     * volatile so that a processor replaced by complete is seen by every thread that posts or
     * subscribes afterwards.
     */
    private volatile FlowableProcessor<Object> subject = PublishProcessor.create().toSerialized();


    /**
     * 单例
     *
     * @return RxBus
     */
    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 判断是否有订阅者
     */
    public boolean hasSubscribers() {
        return subject.hasSubscribers();
    }

    /**
     * 发送一个新的事件
     */
    public void post(@NonNull Object o) {
        subject.onNext(o);
    }

    /**
     * 返回Flowable实例
     */
    public Flowable<Object> asFlowable() {
        return subject;
    }

    /**
     * 返回指定类型的Flowable实例
     */
    public <T> Flowable<T> observeType(Class <T> typeClass) {
        // ofType passes only events that are instances of typeClass, subclasses included, and
        // casts them.
        return subject.ofType(typeClass);
    }

    /**
     * 发送完成通知，结束事件流
     */
    public void complete() {
        // Ends the stream for those subscribed now; later subscribers and posts use a new one.
        subject.onComplete();
        subject = PublishProcessor.create().toSerialized();
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    private RxBus() {
    }
}

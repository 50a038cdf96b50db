/*
 * Declares a double-ended queue on top of java.util.Queue: elements are inserted, removed and
 * inspected at either end, push and pop allow stack use, and descendingIterator walks from tail to
 * head. Being a separate type, a java.util.Deque implementation does not satisfy it unless it
 * declares it.
 */
package com.misaza.api.utils;

import java.util.Iterator;
import java.util.Queue;

public interface Deque<E> extends Queue<E> {
	void addFirst(E e);

	void addLast(E e);

	boolean offerFirst(E e);

	boolean offerLast(E e);

	E removeFirst();

	E removeLast();

	E pollFirst();

	E pollLast();

	E getFirst();

	E getLast();

	E peekFirst();

	E peekLast();

	boolean removeFirstOccurrence(Object o);

	boolean removeLastOccurrence(Object o);

	@Override
	boolean add(E e);

	@Override
	boolean offer(E e);

	@Override
	E remove();

	@Override
	E poll();

	@Override
	E element();

	@Override
	E peek();

	void push(E e);

	E pop();

	@Override
	boolean remove(Object o);

	@Override
	boolean contains(Object o);

	@Override
	int size();

	@Override
	Iterator<E> iterator();

	Iterator<E> descendingIterator();
}

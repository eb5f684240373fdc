package com.draterel.blelibrary.manager.queue;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A RequestTask waiting in the queue until its time comes.
 */
public class Task implements Delayed {
    /**
     * Shared by all tasks, so sequence order is creation order.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * This task's own share of the waiting time.
     */
    private final long realTime;
    /**
     * System.nanoTime at which the task falls due.
     */
    private final long dueTime;
    /**
     * Breaks ties between tasks due at the same moment: the one put first goes first.
     */
    private final long sequence = SEQUENCE.getAndIncrement();
    private final RequestTask requestTask;

    /**
     * @param realTime    this task's own delay in ms
     * @param delayTime   ms from now until it falls due (its own delay plus that of the tasks before it)
     */
    public Task(long realTime, long delayTime, RequestTask requestTask) {
        this.realTime = realTime;
        // Fixed at construction on the monotonic nanoTime clock. A delayTime of 300 falls due 300
        // ms after the task is made.
        this.dueTime = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(delayTime);
        this.requestTask = requestTask;
    }

    public RequestTask getRequestTask() {
        return requestTask;
    }

    public long getRealTime() {
        return realTime;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Zero or negative once the task is due.
        return unit.convert(dueTime - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        if (other instanceof Task) {
            Task task = (Task) other;
            int byTime = Long.compare(dueTime, task.dueTime);
            // Equal due times fall back to creation order, so tasks due together keep their order.
            return byTime != 0 ? byTime : Long.compare(sequence, task.sequence);
        }
        // Other kinds of Delayed are compared by remaining delay only.
        return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
    }
}

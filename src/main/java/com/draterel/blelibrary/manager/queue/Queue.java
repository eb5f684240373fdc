/*
 * Runs RequestTasks one at a time on a background thread that the constructor starts, in the order
 * the DelayQueue releases them, and hands each one to the subclass's execute. put places each new
 * task after those already queued by adding its span to the running total lastTime. After a task
 * finishes, the worker subtracts that task's real time from the total. clear empties the queue and
 * resets the total to zero.
 */
package com.draterel.blelibrary.manager.queue;

import java.util.concurrent.DelayQueue;

/**
 * 队列
 */
abstract class Queue {
    protected DelayQueue<Task> delayQueue = new DelayQueue<>();
    private long lastTime = 0;

    protected Queue() {
        //后台线程
        Runnable daemonThread = new DaemonThread();
        Thread thread = new Thread(daemonThread);
        thread.setName("Connect Daemon");
        thread.start();
    }

    //写入队列
    public synchronized void put(long timeSpan, RequestTask requestTask) {
        //算出所需的时间
        lastTime += timeSpan;
        // After put(100) and then put(200), the two tasks receive totals of 100 and 300.
        Task task = new Task(timeSpan, lastTime, requestTask);
        delayQueue.put(task);
    }

    //移除队列
    public void remove(Task task) {
        // Not synchronized, and it leaves lastTime unchanged.
        delayQueue.remove(task);
    }

    //清空队列
    public synchronized void clear() {
        delayQueue.clear();
        lastTime = 0;
    }

    /**
     * 后台线程
     */
    class DaemonThread implements Runnable {
        @Override
        public void run() {
            try {
                while (true) {
                    // take blocks until a task is due; an exception from take ends this thread.
                    Task task = delayQueue.take();
                    if (task == null) continue;
                    RequestTask requestTask = task.getRequestTask();
                    if (requestTask == null) {
                        continue;
                    }
                    try {
                        execute(requestTask);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    //用总时间减去任务本身的执行时间，得到的就是后面任务的所需时间
                    synchronized (Queue.this) {
                        // clear() may have reset the total while this task was running.
                        lastTime = Math.max(0, lastTime - task.getRealTime());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void execute(RequestTask requestTask);
}

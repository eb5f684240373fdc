// Stand-in for cn.finalteam.okhttpfinal.HttpCycleContext (not served by any registry): what a screen that
// starts requests implements, naming its requests by a key.
package cn.finalteam.okhttpfinal;

public interface HttpCycleContext {
    String getHttpTaskKey();
}

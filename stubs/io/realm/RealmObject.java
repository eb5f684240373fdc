// Stand-in for Realm's RealmObject (io.realm), whose native library does not load on this JVM: the
// base class of the app's Realm models. Only unmanaged objects exist here, plain Java objects that
// Gson fills and the app passes around; no database lies behind them.
package io.realm;

public abstract class RealmObject {
}

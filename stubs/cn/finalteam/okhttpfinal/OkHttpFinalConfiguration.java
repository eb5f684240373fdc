// Stand-in for cn.finalteam.okhttpfinal.OkHttpFinalConfiguration (not served by any registry): the
// settings OkHttpFinal builds its okhttp client from. The app takes the defaults.
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {
    final long timeoutMillis;

    private OkHttpFinalConfiguration(Builder builder) {
        timeoutMillis = builder.timeoutMillis;
    }

    public static class Builder {
        private long timeoutMillis = 30_000;

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}

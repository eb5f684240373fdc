// Stand-in for com.baidu.aip.asrwakeup3.core.recog.MyRecognizer (Baidu's cloud speech SDK, not served by
// any registry). Baidu's cloud recogniser is not rebuilt: this one hands the listening to the platform's
// android.speech.SpeechRecognizer and gives its best final result to the listener, punctuated with a
// closing "。" as the cloud service does unless the params set "disable-punctuation" to true.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;

import java.util.ArrayList;
import java.util.Map;

public class MyRecognizer {
    private final SpeechRecognizer recognizer;
    private boolean punctuate;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty()) {
                    listener.onAsrFinalResult(punctuate ? texts.get(0) + "。" : texts.get(0));
                }
            }

            @Override
            public void onError(int error) {
                listener.onAsrError(error);
            }

            @Override public void onReadyForSpeech(Bundle params) { }
            @Override public void onBeginningOfSpeech() { }
            @Override public void onRmsChanged(float rmsdB) { }
            @Override public void onBufferReceived(byte[] buffer) { }
            @Override public void onEndOfSpeech() { }
            @Override public void onPartialResults(Bundle partialResults) { }
            @Override public void onEvent(int eventType, Bundle params) { }
        });
    }

    public void start(Map<String, Object> params) {
        punctuate = !Boolean.TRUE.equals(params.get("disable-punctuation"));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
    }

    // Stops listening; the result of what was heard still comes.
    public void stop() {
        recognizer.stopListening();
    }

    public void cancel() {
        recognizer.cancel();
    }

    public void release() {
        recognizer.destroy();
    }
}

package com.garritec.resultreceiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Forwards every result to the callback set through setReceiver.
 */
public class MusicServiceResultReceiver extends ResultReceiver {
    GetResultInterface resultValue;

    /**
     * Create a new ResultReceive to receive results.  Your
     * {@link #onReceiveResult} method will be called from the thread running
     * <var>handler</var> if given, or from an arbitrary thread if null.
     *
     * @param handler Handler to register with.
     */
    public MusicServiceResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // setReceiver must be called before any result arrives, because resultValue is used
        // without a null check.
        resultValue.getResult(resultCode, resultData);
    }

    public void setReceiver(GetResultInterface resultValue) {
        this.resultValue = resultValue;
    }

    public interface GetResultInterface {
        void getResult(int resultCode, Bundle resultData);
    }

}

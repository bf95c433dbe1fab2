/*
 * Fetches a text document off the main thread. doInBackground opens urls[0], reads it line by line
 * as UTF-8 and builds the text. onPostExecute then passes the result, or null, to the delegate on
 * the main thread. The delegate must be set with setDelegate before the task finishes, or the
 * result is dropped.
 */
package com.garritec.asynctasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads a text document from its URL and hands the text to the delegate as a StringBuilder, or
 * null when it cannot be read. With htmlLineBreaks each line ends with a break tag, so the text
 * keeps its lines inside an html page.
 */
public class DocumentReaderAsyncTask extends AsyncTask<String, Void, StringBuilder> {

    private Activity activity;
    private boolean htmlLineBreaks;
    private TaskDelegate delegate;

    public DocumentReaderAsyncTask(Activity activity, boolean htmlLineBreaks) {
        this.activity = activity;
        this.htmlLineBreaks = htmlLineBreaks;
    }

    public void setDelegate(TaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected StringBuilder doInBackground(String... urls) {
        StringBuilder text = new StringBuilder();
        // Only the first URL is read. Try-with-resources closes the stream on success and on
        // failure alike.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[0]).openStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a terminator, the last one included. For example, "a" and "b"
                // give "a<br/>b<br/>" in html mode and "a\nb\n" otherwise.
                text.append(line).append(htmlLineBreaks ? "<br/>" : "\n");
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a read error partway through, yields null,
            // and the text read so far is discarded.
            return null;
        }
        return text;
    }

    @Override
    protected void onPostExecute(StringBuilder text) {
        // A window closed in the meantime gets nothing.
        if (delegate != null && !activity.isFinishing()) {
            delegate.taskComplete(text);
        }
    }
}

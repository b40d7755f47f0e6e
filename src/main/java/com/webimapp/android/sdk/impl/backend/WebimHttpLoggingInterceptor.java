/*
 * Logs response bodies that parse as JSON objects. intercept lets the request proceed, then
 * buffers the whole body inside the response's own source, gunzips a copy when Content-Encoding is
 * gzip, and decodes it with the content type's charset or UTF-8. It passes a two-space-indented
 * rendering to the injected Logger. Only clones of the buffer are read, so the returned response
 * still carries its full, unconsumed body.
 */
package com.webimapp.android.sdk.impl.backend;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An OkHttp interceptor which logs response bodies that are JSON objects.
 */
public class WebimHttpLoggingInterceptor implements Interceptor {

  private final Logger logger;

  public WebimHttpLoggingInterceptor(Logger logger) {
    this.logger = logger;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());

    // An OutOfMemoryError while buffering or formatting is swallowed, so a large body skips
    // logging instead of failing the call.
    try {
      ResponseBody responseBody = response.body();
      Headers headers = response.headers();

      BufferedSource source = responseBody.source();
      // Fills the source's buffer with the entire body without consuming it; the caller reads
      // these same bytes later.
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.buffer();

      if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
        Buffer buffer2 = null;
        GzipSource  gzippedResponseBody = null;

        try {
          // Decompresses a clone, so the compressed bytes stay in the source for the caller.
          gzippedResponseBody = new GzipSource(buffer.clone());
          buffer2 = new Buffer();
          buffer2.writeAll(gzippedResponseBody);
        } finally {
          if (gzippedResponseBody != null) {
            gzippedResponseBody.close();
          }
        }

        buffer = buffer2;
      }

      Charset charset = Charset.forName("UTF-8");
      MediaType contentType = responseBody.contentType();

      if (contentType != null) {
        charset = contentType.charset(Charset.forName("UTF-8"));
      }

      // contentLength is -1 when unknown, so such bodies are still tried; only an explicit zero
      // length skips parsing.
      if (responseBody.contentLength() != 0) {
        try {
          final String bodyString = buffer.clone().readString(charset);
          final JSONObject object = new JSONObject(bodyString);
          final String log = "JSON:" + System.getProperty("line.separator")
              + object.toString(2);
          logger.log(log);
        } catch (JSONException e) {
          // Body is not a JSON object; nothing to log
        }
      }
    } catch (OutOfMemoryError t) {
      // Ignore
    }

    return response;
  }

  /**
   * A {@link WebimHttpLoggingInterceptor} logger.
   */
  public interface Logger {

    /**
     * Write a message to the log.
     *
     * @param message the message to write
     */
    void log(String message);

  }

}

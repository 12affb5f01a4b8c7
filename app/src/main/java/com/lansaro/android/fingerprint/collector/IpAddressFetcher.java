/*
 * Asks a remote HTTPS endpoint for the device's public IP and reads the ip field of its JSON
 * reply. Every outcome comes back as a string rather than an exception: the address, error for a
 * non-200 status, timeout on a socket timeout, or the exception's message otherwise.
 */
package com.lansaro.android.fingerprint.collector;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

final class IpAddressFetcher {

  static String fetchPublicIp() {

    HttpsURLConnection urlConnection = null;
    String myIp;

    try {
      final URL url = new URL("https://approvals-api.example/my-ip");

      // The connection is wrapped with Firebase Performance instrumentation, and the cast requires
      // an HTTPS URL.
      urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

      urlConnection.setRequestMethod("GET");

      // Limits of 150 ms to read and 250 ms to connect bound how long this task can hold up
      // collectAll, which waits for every task.
      urlConnection.setReadTimeout(150);
      urlConnection.setConnectTimeout(250);

      if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        JSONObject jsonObject = readJsonResponse(urlConnection);
        myIp = jsonObject.getString("ip");
      } else {
        myIp = "error";
      }
    } catch (final SocketTimeoutException e) {
      myIp = "timeout";
    } catch (final Exception e) {
      // getMessage can be null, so the returned value may be null.
      myIp = e.getMessage();
    } finally {
      // disconnect runs on every path once a connection object exists, including failures.
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }

    return myIp;
  }

  private static JSONObject readJsonResponse(@NonNull final HttpsURLConnection urlConnection) throws IOException, JSONException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
    StringBuilder sb = new StringBuilder();
    String line;

    // Lines are joined without separators; the reply is then parsed as one JSON object.
    while ((line = reader.readLine()) != null) {
      sb.append(line);
    }

    reader.close();

    return new JSONObject(sb.toString());
  }

}

/*
 * Holds a request URL split into a base URL and a list of query parameters, lets callers add more
 * parameters, and renders them back as a query string or a full URL. The constructor parses the
 * URL once. addParam then appends further pairs in order, and duplicate names are kept. The class
 * also writes multipart/form-data file parts to an output stream, using a PrintWriter for header
 * text and direct byte writes on the same stream for file bodies.
 */
package com.renvivel.common.utility;

import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class HttpRequest {
  public HttpRequest(final String url) {
    parseUrl(url);
  }

  private String baseUrl = "";
  private String fragment = "";
  /**
   * Ordered name/value pairs; the same name may appear more than once.
   */
  private final List<Pair<String, String>> params = new ArrayList<>();
  /**
   * Named file parts for the multipart body. writeMultipart skips entries with an empty name or a
   * null part.
   */
  private final List<Pair<String, FilePart>> files = new ArrayList<>();

  public static class RequestTag {}

  private static class FilePart {
    public String contentType;
    public String fileName;
    public byte[] data;
  }

  private static void writeFilePart(

      final PrintWriter pw,
      final String name,
      final FilePart part,
      final OutputStream os,
      final String boundary) {
    // send data
    try {
      // Each part opens with "--" plus the boundary, followed by its headers and then a blank CRLF
      // line before the data.
      pw.append("--" + boundary).append("\r\n");
      pw.append(
              "Content-Disposition: form-data; " + "name=\"" + name + "\"; " + "filename=\""
                  + part.fileName + "\"")
          .append("\r\n");
      pw.append("Content-Type: " + part.contentType).append("\r\n");
      pw.append("\r\n");
      // Header text is buffered in the PrintWriter and must be flushed before os.write, so that
      // the headers reach the stream ahead of the raw bytes.
      pw.flush();

      try {
        os.write(part.data);
        // getBytes uses the platform default charset; CRLF is ASCII, so the bytes are the same in
        // common charsets.
        os.write("\r\n".getBytes());
        os.flush();
      } catch (IOException e) {
        throw Unchecked.asRuntime(e);
      }
    } catch (final Exception e) {
      throw Unchecked.asRuntime(e);
    }
  }

  private void parseUrl(final String url) {
    try {
      // An empty url leaves baseUrl as "" and adds no params. A null url throws
      // NullPointerException, which the catch below rethrows.
      if (url.length() == 0) {
        return;
      }

      // Splits on every "?". Only the text before the first "?" becomes baseUrl, only the text
      // between the first and second "?" is parsed as the query, and anything after a second "?"
      // is ignored.
      final String[] baseAndQuery = url.split("\\?");
      if (baseAndQuery.length == 0) {
        return;
      }

      baseUrl = baseAndQuery[0];
      if (baseAndQuery.length > 1) {
        final String[] editDeterParamts = baseAndQuery[1].split("&");

        for (String param : editDeterParamts) {
          // A pair with no "=" or with more than one "=" ends up with an empty value and is
          // dropped below. Values are URL-decoded but names are not. For example, "a=1&b=&c" keeps
          // only a=1.
          final String[] paramIdAndValue = param.split("=");
          String paramId = paramIdAndValue[0];
          String paramValue = "";
          if (paramIdAndValue.length == 2) {
            paramValue = UrlDecoder.decode(paramIdAndValue[1]);
          }
          if (!TextUtils.isEmpty(paramId) && !TextUtils.isEmpty(paramValue)) {
            params.add(new Pair<>(paramId, paramValue));
          }
        }
      }
      // Constructing the URL throws MalformedURLException for a base without a known protocol.
      // That exception is rethrown unchecked after params have already been filled.
      final URL u = new URL(baseAndQuery[0]);
      u.getHost();
    } catch (final Exception e) {
      throw Unchecked.asRuntime(e);
    }
  }

  /**
   * The value is stored through toString; an empty name or a null value is ignored.
   */
  public <T> void addParam(final String param_id, final T param_value) {
    if (!TextUtils.isEmpty(param_id) && param_value != null) {
      params.add(new Pair<>(param_id, param_value.toString()));
    }
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getFragment() {
    return fragment;
  }

  public String getQueryString() {
    String queryString = "";
    if (hasParams()) {
      final StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (final Pair<String, String> p : params) {
        final String key = p.first;
        final String val = p.second;
        if (key.isEmpty()) {
          continue;
        }
        if (!first) {
          sb.append("&");
        } else {
          first = false;
        }
        try {
          // URLEncoder does form encoding, which turns spaces into "+". Replacing "+" with "%20"
          // gives percent-encoding, so "a b" becomes "a%20b". A literal "+" has already been
          // encoded as "%2B", so it is not affected.
          sb.append(URLEncoder.encode(key, "UTF-8").replaceAll("\\+", "%20")).append("=")
              .append(URLEncoder.encode(val, "UTF-8").replaceAll("\\+", "%20"));
        } catch (final Throwable e) {
          throw Unchecked.asRuntime(e);
        }
      }
      queryString = sb.toString();
    }
    return queryString;
  }

  public String getRequestUrl() {
    final StringBuilder sb = new StringBuilder();
    if (baseUrl != null && !baseUrl.isEmpty()) {
      sb.append(baseUrl);
    }
    if (hasParams()) {
      // false means no "?" has been written yet: the first kept pair gets "?" and each later pair
      // gets "&".
      boolean firstQuery = false;
      for (Pair<String, String> p : params) {
        final String key = p.first;
        String val = p.second;
        if (key.isEmpty()) {
          continue;
        }
        if (!firstQuery) {
          firstQuery = true;
          sb.append("?");
        } else {
          sb.append("&");
        }
        try {
          // Only the value is encoded here; the key is appended as stored, whereas getQueryString
          // encodes both. If encoding fails, the raw value is used.
          val = URLEncoder.encode(val, "UTF-8").replaceAll("\\+", "%20");
        } catch (final UnsupportedEncodingException e) {
          Log.error(HttpRequest.class.getSimpleName(),
              "getRequestURL can't encode parameters", e);
        }
        sb.append(key).append("=").append(val);
      }
    }
    return sb.toString();
  }

  public boolean hasFiles() {
    return !MoreCollections.isCollectionNullOrEmpty(files);
  }

  public boolean hasParams() {
    return !MoreCollections.isCollectionNullOrEmpty(params);
  }

  public boolean writeMultipart(
      final OutputStream os, final String boundary) {
    // With no files, nothing is written, not even the closing boundary. The method returns true
    // whenever it does not throw.
    if (hasFiles()) {
      final PrintWriter pw = new PrintWriter(os);
      for (final Pair<String, FilePart> p : files) {
        final String name = p.first;
        final FilePart filePart = p.second;
        if (name.isEmpty() || filePart == null) {
          continue;
        }
        writeFilePart(pw, name, filePart, os, boundary);
      }

      // The closing delimiter is the boundary followed by "--".
      pw.append("--" + boundary).append("--").append("\r\n").flush();
      // Closing the PrintWriter also closes os, so the stream cannot be used afterwards.
      pw.close();
    }
    return true;
  }
}

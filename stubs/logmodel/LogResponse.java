// Stand-in for Google datatransport's LogResponse: reads the upload answer's wait before the next request.
package logmodel;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

public class LogResponse {
  public static ParsedLogResponse parse(Reader reader) throws IOException {
    JsonReader json = new JsonReader(reader);
    long waitMillis = 0;
    json.beginObject();
    while (json.hasNext()) {
      if (json.nextName().equals("nextRequestWaitMillis")) {
        waitMillis = Long.parseLong(json.nextString());
      } else {
        json.skipValue();
      }
    }
    json.endObject();
    return new ParsedLogResponse(waitMillis);
  }
}

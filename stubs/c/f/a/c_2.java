// Replacement of the horoscope feed reader (not served): fetches an RSS feed, reads each <item>
// with f set to its <description>, and hands the list, or the exception, to the callback on the
// main thread.
package c.f.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class c_2 implements Runnable {
    public final d_2 reader;
    public final String url;

    public c_2(d_2 reader, String url) {
        this.reader = reader;
        this.url = url;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final List<a> items = new ArrayList<>();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                        .getElementsByTagName("item");
                for (int i = 0; i < nodes.getLength(); i++) {
                    NodeList description = ((Element) nodes.item(i)).getElementsByTagName("description");
                    a item = new a();
                    item.f = description.getLength() > 0 ? description.item(0).getTextContent().trim() : "";
                    items.add(item);
                }
            } finally {
                connection.disconnect();
            }
            main.post(() -> reader.a.b(items));
        } catch (final Exception e) {
            main.post(() -> reader.a.a(e));
        }
    }
}

/*
 * Parses the shub asset into a DOM in the constructor and keeps the child nodes of the root's
 * second child in shubNodes. On IO, parser setup or SAX failure the error is logged and shubNodes
 * stays null.
 */
package app.data.xml;

import android.app.Activity;
import android.util.Log;

import app.calendar.AssetReader;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class ShubXmlLoader {
    public NodeList shubNodes;

    public ShubXmlLoader(Activity activity) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(AssetReader.readAssetText("Shub/shub.kjs", activity))));
            Element el = doc.getDocumentElement();
            el.normalize();
            // The root's first child is skipped in favour of its next sibling. A root with fewer
            // than two children throws NullPointerException here, which none of the catches
            // handle.
            NodeList maindata = el.getFirstChild().getNextSibling().getChildNodes();
            shubNodes = maindata;
        } catch (IOException e) {
            shubNodes = null;
            Log.e("getShubNodeList", "IO: " + e.getMessage());
        } catch (ParserConfigurationException e) {
            shubNodes = null;
            Log.e("getShubNodeList", "ParserConfiguration: " + e.getMessage());
        } catch (SAXException e) {
            shubNodes = null;
            Log.e("getShubNodeList", "SAXException: " + e.getMessage());
        }
    }


}

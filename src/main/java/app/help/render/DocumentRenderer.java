/*
 * Turns a help page written as XML text into a vertical LinearLayout of TextViews, one per element
 * child of the root, in document order. Each element's whole text, including the text of nested
 * elements, becomes one trimmed string, so inline markup is flattened. A title gets 20sp bold, an
 * example gets monospace, and any other element keeps the TextView default. Malformed XML throws
 * from the parser before any view is made.
 */
package app.help.render;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Renders a help document into views: each child element of the root is one block, a
 * &lt;title&gt; as a heading, an &lt;example&gt; in a fixed-width font, anything else as text.
 */
public class DocumentRenderer {
    private final Context context;

    public DocumentRenderer(Context context) {
        this.context = context;
    }

    public LinearLayout render(String xml) throws SAXException, ParserConfigurationException, IOException {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Eight density-independent pixels are converted for this display. At density 2 that is 16
        // pixels, which leaves each block 8 pixels above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Whitespace between blocks is a text node and would otherwise become an empty
            // TextView.
            if (node.getNodeType() != Node.ELEMENT_NODE) continue;
            TextView text = new TextView(context);
            text.setText(node.getTextContent().trim());
            text.setPadding(0, padding / 2, 0, padding / 2);
            String name = node.getNodeName();
            // Tag names are matched exactly, case included.
            if (name.equals("title")) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                text.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (name.equals("example")) {
                text.setTypeface(Typeface.MONOSPACE);
            }
            layout.addView(text);
        }
        return layout;
    }
}

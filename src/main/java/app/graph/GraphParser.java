/*
 * Loads a saved graph file back into drawable items. The DOM parser reads the whole file, and each
 * element child of the root is matched by tag name against the typeName constants of the item
 * classes. Each item's element constructor then reads its own attributes. New items are appended
 * after whatever the caller's list already holds, in document order. A malformed file throws from
 * the parser before any item is added.
 */
package app.graph;

import app.graph.function.CartesianFunction;
import app.graph.function.Drawable2;
import app.graph.function.FunctionItem;
import app.graph.function.ParametricItem;
import app.graph.function.PointItem;
import app.graph.function.PolarFunction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a graph document written by GraphWriter: one item per child element of the root, by
 * element name. Elements of other names are skipped.
 */
public class GraphParser {

    public void parse(ArrayList<Drawable2> items, File file)
            throws ParserConfigurationException, IOException, SAXException {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            // Whitespace between elements comes back as text nodes, so only element nodes are
            // cast.
            if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) continue;
            Element element = (Element) nodes.item(i);
            // A tag with no matching case adds nothing. A failing item constructor, such as one
            // with a missing colour attribute, throws out of parse and leaves the items already
            // added in the list.
            switch (element.getTagName()) {
                case CartesianFunction.typeName:
                    items.add(new CartesianFunction(element));
                    break;
                case PolarFunction.typeName:
                    items.add(new PolarFunction(element));
                    break;
                case ParametricItem.typeName:
                    items.add(new ParametricItem(element));
                    break;
                case FunctionItem.typeName:
                    items.add(new FunctionItem(element));
                    break;
                case PointItem.typeName:
                    items.add(new PointItem(element));
                    break;
            }
        }
    }
}

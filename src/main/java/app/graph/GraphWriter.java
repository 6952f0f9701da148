/*
 * Saves drawable items as an XML file. It builds an in-memory document with a graph root element
 * and lets each item append its own child. It then creates the parent directories and serialises
 * the document into the file with a default transformer. Items that append nothing leave no
 * element. Any existing file is overwritten.
 */
package app.graph;

import app.graph.function.Drawable2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a graph document: a root element holding what each item's saveToXml appends.
 */
public class GraphWriter {

    public void write(List<Drawable2> items, File file)
            throws ParserConfigurationException, TransformerException, IOException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("graph");
        doc.appendChild(root);
        for (Drawable2 item : items) {
            item.saveToXml(doc, root);
        }
        // getParentFile is null for a bare file name, and then no directories are made. The result
        // of mkdirs is not checked, so a failure shows up as the FileOutputStream exception.
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        // try-with-resources closes the stream even when the transform throws.
        try (OutputStream out = new FileOutputStream(file)) {
            TransformerFactory.newInstance().newTransformer()
                    .transform(new DOMSource(doc), new StreamResult(out));
        }
    }
}

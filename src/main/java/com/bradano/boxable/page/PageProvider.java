/*
 * Contract for creating pages of type T and exposing the PDFBox document in use.
 */
package com.bradano.boxable.page;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Interface for pages providers.
 */
public interface PageProvider<T extends PDPage> {

    T createPage();

    PDDocument getDocument();
}

/*
 * Classifies a file by MIME type or file-name extension and supplies its icon. from tests the
 * categories in a fixed order and falls back to IMAGE when nothing matches, and IMAGE is the one
 * category whose icon is hidden.
 */
package me.didit.sdk.features.document.components

import me.didit.sdk.R

/** Document category derived from a MIME type or a file name. */
enum class FileTypeCategory {
    PDF,
    TIFF,
    CSV,
    XLSX,
    DOC,
    PPT,
    IMAGE,
    ;

    val iconResId: Int
        get() = when (this) {
            PDF -> R.drawable.ic_file_pdf
            TIFF -> R.drawable.ic_file_tiff
            CSV -> R.drawable.ic_file_csv
            XLSX -> R.drawable.ic_file_xlsx
            DOC -> R.drawable.ic_file_doc
            PPT -> R.drawable.ic_file_ppt
            IMAGE -> R.drawable.ic_document_upload // not displayed for IMAGE
        }

    val shouldShowIcon: Boolean get() = this != IMAGE

    companion object {
        fun from(mime: String?, name: String? = null): FileTypeCategory {
            val type = mime?.lowercase().orEmpty()
            val n = name?.lowercase().orEmpty()
            return when {
                // Either the type or the name is enough, and the first match wins. For example, a
                // null mime with the name "Scan.PDF" lowercases to "scan.pdf" and gives PDF, while
                // null for both gives empty strings and ends at IMAGE.
                type == "application/pdf" || n.endsWith(".pdf") ->
                    PDF
                type == "image/tiff" || n.endsWith(".tiff") || n.endsWith(".tif") ->
                    TIFF
                type == "text/csv" || n.endsWith(".csv") ->
                    CSV
                // Substring checks accept vendor MIME variants.
                type.contains("spreadsheet") || type.contains("ms-excel") ||
                    n.endsWith(".xlsx") || n.endsWith(".xls") -> XLSX
                type.contains("msword") || type.contains("wordprocessingml") ||
                    n.endsWith(".doc") || n.endsWith(".docx") -> DOC
                type.contains("powerpoint") || type.contains("presentationml") ||
                    n.endsWith(".ppt") || n.endsWith(".pptx") -> PPT
                else -> IMAGE
            }
        }
    }
}

/*
 * Stand-in for the screenshot upload service at Constants.SCREENSHOT_UPLOAD_URL: a multipart POST
 * with reqtype=fileupload and fileToUpload stores the file and answers the plain-text URL at which
 * it then serves those bytes.
 */
package uploadservice

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

fun startUploadServer(port: Int): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val files = CopyOnWriteArrayList<String>()
    server.createContext("/") { exchange ->
        val answer = if (exchange.requestMethod == "POST") {
            // ISO-8859-1 keeps one char a byte, so the file's bytes come back unchanged.
            val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val boundary = Regex.escape(exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary="))
            val parts = Regex("name=\"(\\w+)\".*?\r\n\r\n(.*?)\r\n--$boundary", RegexOption.DOT_MATCHES_ALL)
                .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
            parts["fileToUpload"]?.takeIf { parts["reqtype"] == "fileupload" }?.let {
                files.add(it)
                "http://127.0.0.1:${server.address.port}/files/${files.size - 1}.png"
            }
        } else {
            Regex("/files/(\\d+)\\.png").matchEntire(exchange.requestURI.path)?.let { files.getOrNull(it.groupValues[1].toInt()) }
        }
        val bytes = (answer ?: "Not found").toByteArray(Charsets.ISO_8859_1)
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
        exchange.close()
    }
    server.start()
    return server
}

fun main(args: Array<String>) {
    println("Upload service on port ${startUploadServer(args[0].toInt()).address.port}")
}

/*
 * Stand-in for the word-picture host (images.example), which can't be had here. It is not the
 * real host: an HTTP server on loopback, on the JDK alone, that answers each picture path
 * (.jpg, .jpeg, .gif, .png) with a plain placeholder image of one solid colour worked out from
 * the file's name, in the format the extension names; anything else gets 404.
 *
 * The app's addresses stay as they are: run the app with Java's proxy settings
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> aimed at this server.
 *
 * Start: java stubs/PictureHost.java [port]   (port 0 or none: any free port; it prints the port)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;

import javax.imageio.ImageIO;

public class PictureHost
{
	public static final int WIDTH = 120, HEIGHT = 90;

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			// A proxied request carries the whole address; only its path counts.
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			String format = formatOf(name);
			byte[] body = format == null ? new byte[0] : picture(name, format);
			exchange.getResponseHeaders().set("Content-Type", format == null ? "text/plain" : "image/" + format);
			exchange.sendResponseHeaders(format == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
			System.out.println("PictureHost: " + (format == null ? "404 " : "200 ") + path);
		});
		server.start();
		return server;
	}

	/** The ImageIO format for the file's extension, or null when it is not a picture. */
	static String formatOf(String name)
	{
		int dot = name.lastIndexOf('.');
		String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
		switch (extension)
		{
			case "jpg":
			case "jpeg":
				return "jpeg";
			case "png":
			case "gif":
				return extension;
			default:
				return null;
		}
	}

	/** The placeholder's colour: the same name always gives the same colour. */
	public static Color colourOf(String name)
	{
		return new Color(name.hashCode() & 0xFFFFFF);
	}

	static byte[] picture(String name, String format) throws IOException
	{
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(colourOf(name));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, format, out);
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("PictureHost listening on 127.0.0.1:" + server.getAddress().getPort());
	}
}

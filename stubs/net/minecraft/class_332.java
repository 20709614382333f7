// Stand-in for the game's draw context: paints with Java2D into an image of the GUI's size, the
// matrix stack as the transform and the colour's alpha honoured. A texture is read from
// assets/<namespace>/<path> on the class path; a missing one is painted magenta.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.joml.Matrix3x2fStack;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
	public final BufferedImage image;
	private final Graphics2D graphics;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	private Graphics2D paint(int color) {
		graphics.setTransform(new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11, matrices.m20, matrices.m21));
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (color >>> 24) / 255f));
		graphics.setColor(new Color(color | 0xFF000000));
		return graphics;
	}

	public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		paint(0xFF000000).setPaint(new GradientPaint(x1, y1, new Color(colorTop, true), x1, y2, new Color(colorBottom, true)));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width,
			int height, int textureWidth, int textureHeight, int color) {
		String path = "assets/" + texture.namespace() + "/" + texture.path();
		BufferedImage source = null;
		try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) source = ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		paint(color);
		if (source == null) {
			System.out.println("missing resource: " + path);
			// Plain magenta here; the game's missing texture is a magenta and black checkerboard.
			graphics.setColor(Color.MAGENTA);
			graphics.fillRect(x, y, width, height);
			return;
		}
		float scaleX = source.getWidth() / (float) textureWidth;
		float scaleY = source.getHeight() / (float) textureHeight;
		graphics.drawImage(source, x, y, x + width, y + height, (int) (u * scaleX), (int) (v * scaleY),
				(int) ((u + width) * scaleX), (int) ((v + height) * scaleY), null);
	}

	public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		method_51433(renderer, text.string(), x, y, color, shadow);
	}

	public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		// The shadow flag is ignored here; the game draws a darker offset copy under the text when
		// it is true.
		paint(color).setFont(renderer.font);
		graphics.drawString(text, x, y + graphics.getFontMetrics().getAscent());
	}
}

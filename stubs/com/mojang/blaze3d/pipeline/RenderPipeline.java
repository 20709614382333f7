// Stand-in for the game's render pipeline: the draw context stand-in paints with Java2D instead.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}

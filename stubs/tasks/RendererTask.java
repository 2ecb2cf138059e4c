// Stand-in for GPUImage's renderer task (kind 13: drop the renderer's image after a render).
package tasks;

import gl.filter.FilterRenderer;

public final class RendererTask implements Runnable {
    public final FilterRenderer renderer;
    public final int kind;

    public RendererTask(FilterRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            renderer.image = null;
        }
    }
}

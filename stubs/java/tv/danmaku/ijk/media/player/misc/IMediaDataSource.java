// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.misc.IMediaDataSource: a source of media bytes
// that the app hands to IMediaPlayer.setDataSource (e.g. its FileDataSource).
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}

/*
 * Reads a whole file into memory, posts it raw to attachment/upload, and parses the reply through
 * the AbsLoader helpers into ImagePostInBody. Each outcome reaches the caller through a single
 * onResult call: the url on success, or null when the file cannot be read or the server reports a
 * failure.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.ImagePostInBody;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.http.HttpProvider;

import java.io.File;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上传一张图片：文件内容作为请求体，会话在 HTTP 头中；应答为图片的地址
 */
public class ImageUploader extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(ImageUploader.class);

    private static final String PATH = "attachment/upload";

    /**
     * 上传结果：图片地址；没有文件或上传失败时为 null
     */
    public interface UploadReactor {
        void onResult(String url);
    }

    public void upload(String path, final UploadReactor reactor) {
        byte[] data;
        try {
            // Any read error, including a missing file or a null path, ends here before a request
            // is made.
            data = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            LOG.warn("no image to upload at {}", path);
            reactor.onResult(null);
            return;
        }
        httpProvider.post(genUrl(PATH), "application/octet-stream", data, new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String resp) {
                // parseObj parses the reply string, and dataBack routes the result to succeed or
                // failed; both paths end in onResult.
                dataBack(new RespReactor<ImagePostInBody>() {
                    @Override
                    public void succeed(ImagePostInBody body) {
                        reactor.onResult(body.getUrl());
                    }

                    @Override
                    public void failed(String code, String reason) {
                        LOG.warn("upload failed: {} {}", code, reason);
                        reactor.onResult(null);
                    }
                }, parseObj(resp));
            }
        });
    }

    @Override
    protected Logger logger() {
        return LOG;
    }

    @Override
    protected Class<? extends InBody> inBodyClass() {
        return ImagePostInBody.class;
    }
}

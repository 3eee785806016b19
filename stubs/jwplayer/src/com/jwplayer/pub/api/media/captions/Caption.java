// Stand-in for the video player SDK, which no registry serves: one text track of a playlist item.
package com.jwplayer.pub.api.media.captions;

/**
 * A text track whose fields are set once, through its nested Builder; kind stays CAPTIONS unless
 * the builder's kind method is called.
 */
public class Caption {
    private final String file;
    private final String label;
    private final boolean isDefault;
    private final CaptionType kind;

    Caption(Builder builder) {
        file = builder.file;
        label = builder.label;
        isDefault = builder.isDefault;
        kind = builder.kind;
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public CaptionType getKind() {
        return kind;
    }

    public static class Builder {
        private String file;
        private String label;
        private boolean isDefault;
        private CaptionType kind = CaptionType.CAPTIONS;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}

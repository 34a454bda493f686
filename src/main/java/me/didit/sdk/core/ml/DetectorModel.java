/*
 * Holds the metadata for the detection models the SDK ships: a name plus one or more variants,
 * each variant being the list of asset files it needs. Three fixed instances are declared as
 * static fields and also exposed through Companion getters; loading and checking the files is left
 * to the code that reads these lists.
 */
package me.didit.sdk.core.ml;

import java.util.List;

import unnamed.ListUtils;

/**
 * Registry of the detection models the SDK ships.
 *
 * `DetectorModel` is a value type that only holds metadata: a name and
 * the asset variants of the model.
 */
public final class DetectorModel {

    private final String name;
    /**
     * Outer list holds the alternative variants and each inner list holds every file of one
     * variant; the document and pose models have one variant, the face model two.
     */
    private final List<List<ModelAsset>> variants;

    @SuppressWarnings("unchecked")
    public DetectorModel(String name, List<? extends List<ModelAsset>> variants) {
        this.name = name;
        // The caller's list is stored as given, with no copy; the unchecked cast only narrows the
        // wildcard type.
        this.variants = (List<List<ModelAsset>>) (List) variants;
    }

    /** Identifier (e.g. `"face"`, `"document"`, `"pose"`). */
    public final String getName() {
        return this.name;
    }

    /**
     * Asset variants of the model; each variant is a list of files.
     */
    public final List<List<ModelAsset>> getVariants() {
        return this.variants;
    }

    public static final class Companion {

        private Companion() {}

        public DetectorModel getTINY_FACE() {
            return DetectorModel.TINY_FACE;
        }

        public DetectorModel getTINY_DOCUMENT() {
            return DetectorModel.TINY_DOCUMENT;
        }

        public DetectorModel getTINY_POSE() {
            return DetectorModel.TINY_POSE;
        }
    }

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

    /**
     * Two single-file variants, one per file format, rather than one variant holding both files.
     */
    public static final DetectorModel TINY_FACE = new DetectorModel(
        "face",
        ListUtils.ofArray(
            ListUtils.of(new ModelAsset("detectors/blazeface.bfpk",
                "0e81e2ccc34825febcc7d7b405c8878e5f05d91dcb25aab6bc013a4972f0e98d")),
            ListUtils.of(new ModelAsset("detectors/blazeface.bin",
                "cda5787a18f9223440942e0cc074b8cc456e74e5c716f6129dcf010f9461c945"))
        )
    );

    /**
     * One variant that needs both files together: the model binary and its meta file.
     */
    public static final DetectorModel TINY_DOCUMENT = new DetectorModel(
        "document",
        ListUtils.of(
            ListUtils.ofArray(
                new ModelAsset("detectors/document-mix4-int.bin",
                    "ba437ba8f88e7f8e592055d4576f097c0a0bd7ef2db18ac3bad994c043c11bb3"),
                new ModelAsset("detectors/document.meta",
                    "a3f8b64603c7e627cbbfda8eb9fbff4cbf3d42c05463f2463dfacd43d96076dd")
            )
        )
    );

    public static final DetectorModel TINY_POSE = new DetectorModel(
        "pose",
        ListUtils.of(
            ListUtils.of(new ModelAsset("detectors/pose.bin",
                "0b58dc4345a722594c2b5fdf963bf7d7c0a559cc71a584033612eb7deaa5bc9c"))
        )
    );

}

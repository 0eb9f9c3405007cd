package extractor;

/**
 * The input an Extractor reads; DefaultExtractorInput is the one there is.
 */
public interface ExtractorInput {
}

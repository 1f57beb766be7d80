package events;

/** The variant selection of the product screen was cleared. */
public class VariantDeselectEvent {
}

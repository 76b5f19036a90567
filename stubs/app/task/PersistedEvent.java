// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.task.MultiTaskHandler touch (datatransport, Firestore, Firebase): a plain type with the
// touched members.
package app.task;

public class PersistedEvent {
    public final long id;
    public final transport.TransportContext transportContext;
    public final Event event;

    public PersistedEvent(long id, transport.TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    public static class Event {
        public Builder toBuilder() {
            return new Builder();
        }
    }

    public static class Builder {
        public Builder addMetadata(String name, String value) {
            return this;
        }

        public Event build() {
            return new Event();
        }
    }
}

package f.c.a.a.a;

/**
 * Told by the message list after messages were marked read, so the host can refresh the unread
 * badge.
 */
public interface a {
    void e();
}

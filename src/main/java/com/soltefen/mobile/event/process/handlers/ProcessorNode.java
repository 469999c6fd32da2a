/*
 * A link in a singly linked handler chain: getNext and setNext hold the successor, and process
 * takes the event type, event and context and may throw EventProcessingException.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.EventTypes;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.event.process.ProcessingContext;
import com.soltefen.mobile.exceptions.EventProcessingException;

public interface ProcessorNode {

    ProcessorNode getNext();

    void setNext(ProcessorNode next);

    void process(EventTypes.Type eventType, ProcessedEvent event, ProcessingContext context) throws EventProcessingException;

}

/*
 * Holds the one factory method that builds a CustomMessagesService from a Retrofit instance and an
 * AnnotationFieldMapper.
 */
package quavatro.co.uk.schooljotter.custommessages.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

/**
 * Module that provides custom messages dependencies
 */
public class CustomMessagesModule {

    public CustomMessagesService provideCustomMessagesService(Retrofit retrofit, AnnotationFieldMapper fieldMapper) {
        return new CustomMessagesService(retrofit, fieldMapper);
    }


}

/*
 * Checks the Kylin repository proxies against the HTTP server KylinStub starts on port 7070 before
 * the tests. Spring Boot with EnableCommonProxyConfig supplies the annotated repository, and an
 * XML context built from kylin-repositories.xml covers the repositories element. The scenarios
 * cover parameter binding, whole results, the return-type and placeholder checks, the
 * missing-project check, and the marker and skip rules of the XML filter.
 */
package com.example.repo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import kylin.KylinStub;
import top.galvefen.common.boot.config.EnableCommonProxyConfig;
import top.galvefen.common.kylin.support.ApiSqlResultEntity;
import top.galvefen.common.kylin.support.repository.annotation.*;
import top.galvefen.common.kylin.support.repository.exception.*;
import top.galvefen.common.kylin.support.repository.v2.annotation.KylinRepository;

@SpringBootTest
class KylinRepositoryTest {

    @SpringBootApplication
    @EnableCommonProxyConfig
    static class Application {
    }

    @KylinRepository(project = "learn_kylin")
    interface UserRepository {
        @KylinQuery("select user_nike from user_table_res where user_id = :userId")
        String getUserNikeById(String userId);

        @KylinQuery("select user_id, user_nike from user_table_res order by user_id")
        ApiSqlResultEntity getUsers();

        @KylinQuery("select count(*) from user_table_res")
        Integer count();

        /**
         * The placeholder :id deliberately has no parameter of that name.
         */
        @KylinQuery("select user_nike from user_table_res where user_id = :id")
        String getUserNikeByUnknownName(String userId);
    }

    /**
     * Only cubeName is set here, which is enough to pass the proxy's project check.
     */
    @KylinRepositoryBean(cubeName = "user_cube")
    interface XmlUserRepository {
        @KylinQuery("select user_nike from user_table_res where user_id = :userId")
        String getUserNikeById(String userId);
    }

    @NoKylinRepositoryBean
    interface SkippedRepository extends top.galvefen.common.kylin.support.repository.KylinRepository {
    }

    /**
     * Picked up only by extending the marker interface, and it carries no project annotation.
     */
    interface MarkerRepository extends top.galvefen.common.kylin.support.repository.KylinRepository {
        @KylinQuery("select user_nike from user_table_res")
        String any();
    }

    @Autowired
    UserRepository userRepository;

    @BeforeAll
    static void startKylinStandIn() throws Exception {
        // KylinStub.main starts the server and returns, so the tests run while it keeps serving.
        KylinStub.main(new String[] { "7070" });
    }

    @Test
    void annotatedRepositoryRunsItsQueries() {
        assertEquals("bob", userRepository.getUserNikeById("2"));
        // The quote travels as a bound value rather than as SQL text, so o'3 still matches its
        // row.
        assertEquals("carol", userRepository.getUserNikeById("o'3"));
        ApiSqlResultEntity users = userRepository.getUsers();
        // The labels are taken from the column names the server reports, so the expected label is
        // in upper case.
        assertEquals("USER_NIKE", users.getColumnMetas().get(1).get("label"));
        // Rows are ordered by user_id as strings, so "1", "2", "o'3" puts o'3 at index 2.
        assertEquals(List.of("o'3", "carol"), users.getResults().get(2));
        assertThrows(KylinRepositoryCastException.class, userRepository::count);
        // Value binding fails because :id has no parameter named id.
        assertThrows(KylinRepositoryParseSqlException.class, () -> userRepository.getUserNikeByUnknownName("1"));
    }

    @Test
    void xmlRepositoriesElementRegistersTheRepositories() {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("kylin-repositories.xml")) {
            assertEquals("alice", context.getBean(XmlUserRepository.class).getUserNikeById("1"));
            // MarkerRepository is registered through the marker interface, but without a project
            // or cube name its call fails.
            assertThrows(KylinRepositoryNoProjectException.class, context.getBean(MarkerRepository.class)::any);
            // NoKylinRepositoryBean keeps SkippedRepository out even though it extends the marker
            // interface.
            assertEquals(0, context.getBeanNamesForType(SkippedRepository.class).length);
        }
    }
}
